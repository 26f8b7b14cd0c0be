package ixvelio.app.valvotec.error

/**
 * A purchase that Play refused to start; the message names the product and the response.
 */
class PurchaseFailedException(message: String) : Exception(message)

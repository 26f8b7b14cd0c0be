package ixvelio.app.valvotec.data

import androidx.annotation.Keep

/**
 * Parsed from the remote "SUBSCRIPTION_CONFIG" value, which carries no field the app reads.
 */
@Keep
class SubscriptionConfig

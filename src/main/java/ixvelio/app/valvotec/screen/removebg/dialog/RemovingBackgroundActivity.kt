package ixvelio.app.valvotec.screen.removebg.dialog

import app.flow2.BaseActivity

/**
 * Screen that removes the background of the photo in its intent data.
 */
class RemovingBackgroundActivity : BaseActivity()

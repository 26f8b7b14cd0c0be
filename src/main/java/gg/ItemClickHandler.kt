package gg

import android.app.Dialog

/** kotlin.jvm.functions.Function1 taking the dialog the action came from. */
typealias ItemClickHandler = Function1<Dialog?, *>

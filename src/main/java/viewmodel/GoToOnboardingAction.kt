package viewmodel

import android.app.Activity

// The app holds no onboarding screen: going on from the splash leads home.
class GoToOnboardingAction(activity: Activity) : GoToHomeAction(activity)

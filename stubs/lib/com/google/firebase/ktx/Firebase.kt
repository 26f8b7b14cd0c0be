// Stand-in for the Firebase KTX entry object (com.google.firebase.ktx.Firebase): only a receiver for the analytics and remoteConfig extensions.
package com.google.firebase.ktx

object Firebase

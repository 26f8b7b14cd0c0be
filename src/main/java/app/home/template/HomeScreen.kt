package app.home.template

typealias HomeScreen = common.BaseActivity

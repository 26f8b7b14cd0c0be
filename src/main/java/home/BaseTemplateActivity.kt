package home

typealias BaseTemplateActivity = common.BaseActivity

package homebase

typealias TemplateBaseActivity = common.BaseActivity

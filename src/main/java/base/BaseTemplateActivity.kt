package base

/**
 * The template-grid base under the name the template list uses.
 */
abstract class BaseTemplateActivity : common.BaseActivity()

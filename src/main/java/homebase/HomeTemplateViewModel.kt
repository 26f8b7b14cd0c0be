package homebase

typealias HomeTemplateViewModel = home.HomeTemplateViewModel

package ixvelio.app.valvotec.screen.home.view

typealias HomeTemplateWhiteItemView = TemplateEmptyItemView

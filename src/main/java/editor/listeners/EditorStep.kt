package editor.listeners

/** One step of the cut-out editor's brush history. */
typealias EditorStep = BrushAction

package app.ui.loading

/** The loading overlay's binding (layout_loading) under the name the review form uses. */
typealias LayoutLoadingBinding = app.ui.binding2.SelectableBinding

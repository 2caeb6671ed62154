package app.ui

import android.widget.CheckBox
import android.widget.TextView

// The option sheet's names for setTextValue (UiExtensionsKt).

fun CheckBox.setCheckBoxText(textObject: TextValue) = setTextValue(textObject)

fun TextView.setTextViewText(textObject: TextValue) = setTextValue(textObject)

fun TextView.setLabel(textObject: TextValue) = setTextValue(textObject)

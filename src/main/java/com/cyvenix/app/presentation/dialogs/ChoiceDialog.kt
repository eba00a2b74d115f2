/*
 * Contract for dialogs that report either a chosen value or dismissal through replaceable
 * callbacks.
 */
package com.cyvenix.app.presentation.dialogs

interface ChoiceDialog<Value> {
    var onDismiss: () -> Unit
    var onValue: (Value) -> Unit
}

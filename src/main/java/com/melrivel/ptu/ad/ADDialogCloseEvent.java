/*
 * EventBus marker that AdManager posts once a dialog ad closes.
 */
package com.melrivel.ptu.ad;

public class ADDialogCloseEvent {
}

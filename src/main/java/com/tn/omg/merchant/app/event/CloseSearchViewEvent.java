/*
 * Has no fields or methods; an instance signals by its type alone.
 */
package com.tn.omg.merchant.app.event;

public class CloseSearchViewEvent {
}

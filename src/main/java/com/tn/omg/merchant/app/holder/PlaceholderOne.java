/*
 * Empty class that declares no fields, methods or behavior at all.
 */
package com.tn.omg.merchant.app.holder;

public class PlaceholderOne {
}

/*
 * Declares an empty type with no fields or methods, carrying no data.
 */
package com.belmetor.australia.home.activity.book;

public class FinishBookEvent {
}

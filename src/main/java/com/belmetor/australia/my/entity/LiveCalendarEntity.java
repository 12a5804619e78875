package com.belmetor.australia.my.entity;

/**
 * Days of a calendar page.
 */
public class LiveCalendarEntity {
}

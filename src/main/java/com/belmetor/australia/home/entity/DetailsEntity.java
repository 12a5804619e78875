package com.belmetor.australia.home.entity;

/**
 * A row of a line's detail tab.
 */
public class DetailsEntity {
}

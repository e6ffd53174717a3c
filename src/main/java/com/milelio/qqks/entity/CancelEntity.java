/*
 * Declares an empty class with no fields and only the default constructor.
 */
package com.milelio.qqks.entity;

public class CancelEntity {
}

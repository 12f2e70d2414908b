/*
 * Declares an empty public class with no fields or methods.
 */
package com.obvato.m;

public class opADData {
}

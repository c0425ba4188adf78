/*
 * Declares an empty final class that holds no constants or other members.
 */
package com.ralrerix;

public final class Constants {
}

/*
 * A marker type with no members; AppComponent assigns an empty set of them.
 */
package ru.pelrorex.modules.core.ab

interface ABTest

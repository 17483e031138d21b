/*
 * A marker type with no members; TourUtil keeps instances of it keyed by name.
 */
package ru.pelrorex.modules.core.config

interface IRunnerFactory

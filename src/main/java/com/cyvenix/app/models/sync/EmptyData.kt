/*
 * Declares a class with no fields, constructor parameters or methods.
 */
package com.cyvenix.app.models.sync

class EmptyData

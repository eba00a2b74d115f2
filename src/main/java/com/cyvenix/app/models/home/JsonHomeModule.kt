/*
 * Marker interface with no members, implemented by Coupons and Novelty modules.
 */
package com.cyvenix.app.models.home

interface JsonHomeModule : HomeModule

/*
 * A stateless marker that registerEmptyDataViewHolder matches by type to show item_empty.
 */
package com.cyvenix.app.base

class EmptyDataItem

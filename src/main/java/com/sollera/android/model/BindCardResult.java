/*
 * Adds nothing to BaseEntity, so only the keys BaseEntity maps are read and the rest are ignored.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BindCardResult extends BaseEntity {
}

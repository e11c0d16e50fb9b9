/*
 * Jackson-mapped response adding nothing to BaseEntity; unknown JSON keys are ignored.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Grade extends BaseEntity{
}

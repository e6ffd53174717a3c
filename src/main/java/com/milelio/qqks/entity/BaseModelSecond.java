package com.milelio.qqks.entity;

import com.milelio.qqks.BaseModel;

import java.util.List;

/**
 * Reply of upLoadImage: data is the list of image URLs.
 */
public class BaseModelSecond extends BaseModel<List<String>> {
}

package com.brarovik.service;

import com.brarovik.api.SwiperController;

/**
 * Base of the swiper's device services; they report back to the one SwiperController.
 */
public abstract class DeviceService {
    protected static SwiperController instance;
    protected static SwiperController swiperController;
}

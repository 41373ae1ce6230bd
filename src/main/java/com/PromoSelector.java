package com;

/**
 * Stand-in for the promo service's app picker (not available here); it picks nothing.
 */
public class PromoSelector {
}

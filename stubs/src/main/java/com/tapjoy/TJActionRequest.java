/*
 * Stand-in for the Tapjoy SDK's TJActionRequest: a purchase or reward request from content. The
 * stand-in never makes one.
 */
package com.tapjoy;

public interface TJActionRequest {
}

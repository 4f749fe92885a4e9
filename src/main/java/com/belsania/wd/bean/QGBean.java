package com.belsania.wd.bean;

/**
 * Target of the device_<type>.json road assets. The callers only check that the file parses, so it
 * holds no field.
 */
public class QGBean {
}

package com.caltatro.tuanle.jpush;

import java.io.Serializable;

/**
 * One received push, handed to the PushParser.IParsePush callbacks. No caller reads a field of it
 * yet.
 */
public class PushEntityVO implements Serializable {

    private static final long serialVersionUID = 1L;
}

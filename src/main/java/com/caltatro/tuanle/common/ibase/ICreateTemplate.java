/*
 * Declares five setup steps for an implementer to supply; the interface itself fixes no call
 * order.
 */
package com.caltatro.tuanle.common.ibase;

public interface ICreateTemplate {
    void initMember();

    void setListener();

    void setLayout();

    void dealSequence();

    void setHandler();
}

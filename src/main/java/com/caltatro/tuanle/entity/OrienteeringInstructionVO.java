/*
 * A serializable pair of strings, steps and contents, that can be filled either through the
 * two-argument constructor or through the setters.
 */
package com.caltatro.tuanle.entity;

import java.io.Serializable;

public class OrienteeringInstructionVO implements Serializable
{
    private String steps;
    private String contents;

    /**
     * Leaves both fields null until the setters run.
     */
    public OrienteeringInstructionVO() { }

    public OrienteeringInstructionVO(String steps, String contents)
    {
        this.steps = steps;
        this.contents = contents;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}

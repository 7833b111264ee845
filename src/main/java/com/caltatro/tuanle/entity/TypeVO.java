package com.caltatro.tuanle.entity;

public class TypeVO {
}

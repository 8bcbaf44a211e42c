package com.google.protobuf;

/** Shrunk name of Parser. */
@SuppressWarnings("rawtypes")
public interface p0_2 extends Parser {
}

package com.b.a;

/** Stand-in for an unidentified outside library's callback type. */
public interface i {
}

package com.valroren.stater;

public final class R {
}

package com.valroren.network;

public final class R {
}

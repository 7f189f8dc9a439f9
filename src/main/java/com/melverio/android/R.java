package com.melverio.android;

public final class R {
}

package com.tellario.clickeffect;

public final class R {
    
    private R() {}
    
}

// Stand-in for the Audience Network ad service: a placement id fills, an empty one fails.
package com.facebook.ads;

public interface Ad {
}

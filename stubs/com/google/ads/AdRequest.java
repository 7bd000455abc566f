// Stand-in for the AdMob SDK's AdRequest, which no registry here serves: an empty request.
package com.google.ads;

public class AdRequest {
}

/*
 * Holds the ad display settings as five public mutable fields: two frequencies, a banner flag and
 * two counters. The mask constructor chooses, field by field, between an argument and a built-in
 * default. equals and hashCode both use all five fields.
 */
package app.model;

public final class AdsSettings {

	public int bootInterstitialAdFrequency;
	public int interstitialAdFrequency;
	public boolean displayBannerAd;
	public int bootAdCounter;
	public int adCounter;

	// Each set bit of defaultsMask replaces the matching argument with its default value
	public AdsSettings(int bootInterstitialAdFrequency, int interstitialAdFrequency, boolean displayBannerAd, int bootAdCounter, int adCounter, int defaultsMask) {
		// Bit 1 gives 2, bit 2 gives 3, bit 4 gives false, and bits 8 and 16 give 1 for each
		// counter.
		this.bootInterstitialAdFrequency = (defaultsMask & 1) != 0 ? 2 : bootInterstitialAdFrequency;
		this.interstitialAdFrequency = (defaultsMask & 2) != 0 ? 3 : interstitialAdFrequency;
		this.displayBannerAd = (defaultsMask & 4) != 0 ? false : displayBannerAd;
		this.bootAdCounter = (defaultsMask & 8) != 0 ? 1 : bootAdCounter;
		this.adCounter = (defaultsMask & 0x10) != 0 ? 1 : adCounter;
	}

	/**
	 * Mask 31 sets all five bits, so the zero arguments are ignored and the result is (2, 3,
	 * false, 1, 1).
	 */
	public AdsSettings() { this(0, 0, false, 0, 0, 31); }

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		return other instanceof AdsSettings
				&& bootInterstitialAdFrequency == ((AdsSettings) other).bootInterstitialAdFrequency
				&& interstitialAdFrequency == ((AdsSettings) other).interstitialAdFrequency
				&& displayBannerAd == ((AdsSettings) other).displayBannerAd
				&& bootAdCounter == ((AdsSettings) other).bootAdCounter
				&& adCounter == ((AdsSettings) other).adCounter;
	}

	@Override
	public int hashCode() {
		// The fields are mutable, so changing any of them after the object is put in a hash-based
		// collection changes its hash.
		int result = 31 * bootInterstitialAdFrequency + interstitialAdFrequency;
		result = 31 * result + (displayBannerAd ? 1 : 0);
		result = 31 * result + bootAdCounter;
		result = 31 * result + adCounter;
		return result;
	}

	@Override
	public String toString() {
		return "AdsSettings(bootInterstitialAdFrequency=" + bootInterstitialAdFrequency + ", interstitialAdFrequency=" + interstitialAdFrequency + ", displayBannerAd=" + displayBannerAd + ", bootAdCounter=" + bootAdCounter + ", adCounter=" + adCounter + ")";
	}
}

package unnamed;

/**
 * All five FlagValue.of calls, including the one in the static block, run at class load in
 * declaration order.
 */
public final class AdFlags {
    public static FlagValue<Boolean> redButtonFlag = FlagValue.of("gads:adapter_initialization:red_button", false);

    static {
        // Registered only; the flag value is not kept.
        FlagValue.of("gads:ad_serving:enabled", true);
    }

    public static FlagValue<Boolean> failInvalidAdSizeFlag = FlagValue.of("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static FlagValue<Boolean> dynamicModuleFlag = FlagValue.of("gads:sdk_use_dynamic_module", true);
    public static FlagValue<Boolean> FLUID_SIZE_FALLBACK = FlagValue.of("gads:fluid_ad:size_fallback", false);
}

/*
 * Models the options a user can buy as value classes under one abstract base: a lifetime unlock,
 * monthly and yearly subscriptions, and four AdditionalZalteRix packs that carry an attempt count.
 * Every concrete class stores a product id and a price string, rejects either if null at
 * construction, and exposes them through the two abstract getters. Each constructor that takes an
 * int mask fills in a built-in product id when bit 1 is set, and for the packs also a built-in
 * attempt count, then delegates to the main constructor. Equality, hashing and toString use every
 * stored field, and equality also needs the exact same class.
 */
package app.purchase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseOption {

    /**
     * Private, so the nested subclasses reach it through their implicit super() calls, and code
     * outside the hierarchy can only use the public marker constructor.
     */
    private PurchaseOption() {
    }

    /**
     * The marker argument is never read; this constructor only chains to the private one.
     */
    public PurchaseOption(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The price is kept and returned as the given string, so no parsing, formatting or currency
     * handling happens in these classes.
     */
    public abstract String getPrice();

    /**
     * For an instance built through a mask constructor with bit 1 set, this is that class's
     * built-in default id rather than the id passed in.
     */
    public abstract String getProductId();

    public static final class Lifetime extends PurchaseOption {

        private final String productId;
        private final String price;

        /**
         * Both checks run before any assignment, so a null argument throws and no instance is
         * returned.
         */
        public Lifetime(String productId, String price) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(price, "price");
            this.productId = productId;
            this.price = price;
        }

        // Bit 1 of mask selects the default product id.
        public Lifetime(String productId, String price, int mask, DefaultConstructorMarker marker) {
            // Example: with mask 1, a productId of "x" or even null becomes "iprecognition", while
            // price is still null-checked. With mask 0 or 2, "x" is kept. The marker is not read.
            this((mask & 1) != 0 ? "iprecognition" : productId, price);
        }

        @Override
        public String getPrice() {
            return this.price;
        }

        @Override
        public String getProductId() {
            return this.productId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                // instanceof is false for null, so equals(null) returns false. An option of
                // another subclass with the same id and price is never equal to a Lifetime.
                if (!(other instanceof Lifetime)) {
                    return false;
                } else {

                    Lifetime that = (Lifetime) other;
                    // areEqual is null-tolerant, but the constructor has already ruled out nulls,
                    // so this acts as plain String equality.
                    if (!Intrinsics.areEqual(this.getProductId(), that.getProductId())) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.getPrice(), that.getPrice());
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the two fields exactly as equals compares them. Example: id "a" (hash 97)
            // and price "b" (hash 98) give 97*31+98 = 3105. Large values wrap around silently in
            // int arithmetic.
            return this.getProductId().hashCode() * 31 + this.getPrice().hashCode();
        }

        @Override
        public String toString() {
            // Example output: Lifetime(productId=x, price=p).
            return "Lifetime(productId=" + this.getProductId() + ", price=" + this.getPrice() + ")";
        }
    }

    /**
     * Adds a free-trial flag to the id and price; PurchaseOptionKt.hasFreeTrialOf reads it.
     */
    public static final class OneMonthSubscription extends PurchaseOption {

        private final String productId;
        private final String price;
        private final boolean hasFreeTrial;

        public OneMonthSubscription(String productId, String price, boolean hasFreeTrial) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(price, "price");
            this.productId = productId;
            this.price = price;
            this.hasFreeTrial = hasFreeTrial;
        }

        // Bit 1 of mask selects the default product id.
        public OneMonthSubscription(String productId, String price, boolean hasFreeTrial, int mask, DefaultConstructorMarker marker) {
            // Example: new OneMonthSubscription(null, "p", true, 1, null) gets id "1.month". With
            // mask 0, a null id would throw in the main constructor.
            this((mask & 1) != 0 ? "1.month" : productId, price, hasFreeTrial);
        }

        @Override
        public String getPrice() {
            return this.price;
        }

        @Override
        public String getProductId() {
            return this.productId;
        }

        public final boolean getHasFreeTrial() {
            return this.hasFreeTrial;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OneMonthSubscription)) {
                return false;
            } else {
                OneMonthSubscription that = (OneMonthSubscription) other;
                if (!Intrinsics.areEqual(this.getProductId(), that.getProductId())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getPrice(), that.getPrice())) {
                    return false;
                } else {
                    // The flag is compared last, so two monthly options with the same id and price
                    // differ only by trial.
                    return this.hasFreeTrial == that.hasFreeTrial;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = (this.getProductId().hashCode() * 31 + this.getPrice().hashCode()) * 31;
            int freeTrial = this.hasFreeTrial ? 1 : 0;
            // The ternary yields 1 for a trial and 0 otherwise. Example: id "a", price "b" and a
            // trial give 3105*31+1 = 96256, and without a trial 96255.
            return result + (freeTrial != 0 ? 1 : freeTrial);
        }

        @Override
        public String toString() {
            return "OneMonthSubscription(productId=" + this.getProductId() + ", price=" + this.getPrice() + ", hasFreeTrial=" + this.hasFreeTrial + ")";
        }
    }

    /**
     * Adds a saving percentage and a free-trial flag to the id and price. PurchaseOptionKt reads
     * both through its helper functions.
     */
    public static final class OneYearSubscription extends PurchaseOption {

        private final String productId;
        private final String price;
        /**
         * Stored exactly as given, with no range check, so negative values or values over 100 are
         * kept.
         */
        private final int oneYearSavePercentage;
        private final boolean hasFreeTrial;

        public OneYearSubscription(String productId, String price, int oneYearSavePercentage, boolean hasFreeTrial) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(price, "price");
            this.productId = productId;
            this.price = price;
            this.oneYearSavePercentage = oneYearSavePercentage;
            this.hasFreeTrial = hasFreeTrial;
        }

        // Bit 1 of mask selects the default product id.
        public OneYearSubscription(String productId, String price, int oneYearSavePercentage, boolean hasFreeTrial, int mask, DefaultConstructorMarker marker) {
            // With bit 1 set, the id becomes "1.year" and the other three arguments pass through
            // unchanged.
            this((mask & 1) != 0 ? "1.year" : productId, price, oneYearSavePercentage, hasFreeTrial);
        }

        @Override
        public String getPrice() {
            return this.price;
        }

        @Override
        public String getProductId() {
            return this.productId;
        }

        public final boolean getHasFreeTrial() {
            return this.hasFreeTrial;
        }

        public final int getOneYearSavePercentage() {
            return this.oneYearSavePercentage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OneYearSubscription)) {
                return false;
            } else {
                OneYearSubscription that = (OneYearSubscription) other;
                if (!Intrinsics.areEqual(this.getProductId(), that.getProductId())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getPrice(), that.getPrice())) {
                    return false;
                } else if (this.oneYearSavePercentage != that.oneYearSavePercentage) {
                    return false;
                } else {
                    return this.hasFreeTrial == that.hasFreeTrial;
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: id "a", price "b", percentage 20 and no trial give ((3105*31)+20)*31 =
            // 2984525, and a trial adds 1.
            int result = ((this.getProductId().hashCode() * 31 + this.getPrice().hashCode()) * 31 + this.oneYearSavePercentage) * 31;
            int freeTrial = this.hasFreeTrial ? 1 : 0;
            return result + (freeTrial != 0 ? 1 : freeTrial);
        }

        @Override
        public String toString() {
            return "OneYearSubscription(productId=" + this.getProductId() + ", price=" + this.getPrice() + ", oneYearSavePercentage=" + this.oneYearSavePercentage + ", hasFreeTrial=" + this.hasFreeTrial + ")";
        }
    }

    /**
     * Abstract base of the four attempt packs; PurchaseOptionKt.isAdditionalZalteRix tests for
     * this type rather than for each pack.
     */
    public static abstract class AdditionalZalteRix extends PurchaseOption {

        private AdditionalZalteRix() {
        }

        /**
         * Like the outer marker constructor, it ignores the marker and only chains to the private
         * no-arg one.
         */
        public AdditionalZalteRix(DefaultConstructorMarker marker) {
            this();
        }

        public abstract int getAdditionalAttempts();

        /**
         * The only mutating member in this hierarchy. Every other field of every option is final.
         */
        public abstract void setAdditionalAttempts(int additionalAttempts);

        public static final class AdditionalZalteRixOne extends AdditionalZalteRix {

            private final String productId;
            private final String price;
            /**
             * Not final, so the count can change after construction while id and price stay fixed.
             */
            private int additionalAttempts;

            public AdditionalZalteRixOne(String productId, String price, int additionalAttempts) {
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(price, "price");
                this.productId = productId;
                this.price = price;
                this.additionalAttempts = additionalAttempts;
            }

            // Bits 1 and 4 of mask select the default product id and attempt count.
            public AdditionalZalteRixOne(String productId, String price, int additionalAttempts, int mask, DefaultConstructorMarker marker) {
                // Example: mask 5 gives id "attempts.1" and 10 attempts. Mask 4 keeps the given id
                // and sets 10. Mask 1 sets the id but keeps the given count.
                this((mask & 1) != 0 ? "attempts.1" : productId, price, (mask & 4) != 0 ? 10 : additionalAttempts);
            }

            @Override
            public String getPrice() {
                return this.price;
            }

            @Override
            public String getProductId() {
                return this.productId;
            }

            @Override
            public int getAdditionalAttempts() {
                return this.additionalAttempts;
            }

            @Override
            public void setAdditionalAttempts(int additionalAttempts) {
                // Because equals and hashCode read this count, changing it changes the instance's
                // hash, so a hash-based set or map holding it no longer finds it under its old
                // hash.
                this.additionalAttempts = additionalAttempts;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof AdditionalZalteRixOne)) {
                    return false;
                } else {
                    AdditionalZalteRixOne that = (AdditionalZalteRixOne) other;
                    if (!Intrinsics.areEqual(this.getProductId(), that.getProductId())) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getPrice(), that.getPrice())) {
                        return false;
                    } else {
                        // Counts are compared through the getter, so the current value after any
                        // setAdditionalAttempts call decides equality.
                        return this.getAdditionalAttempts() == that.getAdditionalAttempts();
                    }
                }
            }

            @Override
            public int hashCode() {
                // Example: id "a", price "b" and 10 attempts give 3105*31+10 = 96265, and the
                // result changes whenever the count is set.
                return (this.getProductId().hashCode() * 31 + this.getPrice().hashCode()) * 31 + this.getAdditionalAttempts();
            }

            @Override
            public String toString() {
                return "AdditionalZalteRixOne(productId=" + this.getProductId() + ", price=" + this.getPrice() + ", additionalAttempts=" + this.getAdditionalAttempts() + ")";
            }
        }

        /**
         * Same shape as AdditionalZalteRixOne. Only the default id, the default attempt count and
         * the class used in equals differ.
         */
        public static final class AdditionalZalteRixTwo extends AdditionalZalteRix {

            private final String productId;
            private final String price;
            private int additionalAttempts;

            public AdditionalZalteRixTwo(String productId, String price, int additionalAttempts) {
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(price, "price");
                this.productId = productId;
                this.price = price;
                this.additionalAttempts = additionalAttempts;
            }

            // Bits 1 and 4 of mask select the default product id and attempt count.
            public AdditionalZalteRixTwo(String productId, String price, int additionalAttempts, int mask, DefaultConstructorMarker marker) {
                // Defaults here are "attempts.2" and 15. Example: mask 5 gives both, and mask 4
                // gives 15 with the passed id.
                this((mask & 1) != 0 ? "attempts.2" : productId, price, (mask & 4) != 0 ? 15 : additionalAttempts);
            }

            @Override
            public String getPrice() {
                return this.price;
            }

            @Override
            public String getProductId() {
                return this.productId;
            }

            @Override
            public int getAdditionalAttempts() {
                return this.additionalAttempts;
            }

            @Override
            public void setAdditionalAttempts(int additionalAttempts) {
                // As in the other packs, this changes equality and the hash of this instance.
                this.additionalAttempts = additionalAttempts;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof AdditionalZalteRixTwo)) {
                    return false;
                } else {
                    AdditionalZalteRixTwo that = (AdditionalZalteRixTwo) other;
                    if (!Intrinsics.areEqual(this.getProductId(), that.getProductId())) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getPrice(), that.getPrice())) {
                        return false;
                    } else {
                        return this.getAdditionalAttempts() == that.getAdditionalAttempts();
                    }
                }
            }

            @Override
            public int hashCode() {
                // Same formula as the other packs. An equal id, price and count give equal hashes
                // across packs, but equals still tells the classes apart.
                return (this.getProductId().hashCode() * 31 + this.getPrice().hashCode()) * 31 + this.getAdditionalAttempts();
            }

            @Override
            public String toString() {
                return "AdditionalZalteRixTwo(productId=" + this.getProductId() + ", price=" + this.getPrice() + ", additionalAttempts=" + this.getAdditionalAttempts() + ")";
            }
        }

        /**
         * Same shape as AdditionalZalteRixOne, with its own defaults and its own class in equals.
         */
        public static final class AdditionalZalteRixThree extends AdditionalZalteRix {

            private final String productId;
            private final String price;
            private int additionalAttempts;

            public AdditionalZalteRixThree(String productId, String price, int additionalAttempts) {
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(price, "price");
                this.productId = productId;
                this.price = price;
                this.additionalAttempts = additionalAttempts;
            }

            // Bits 1 and 4 of mask select the default product id and attempt count.
            public AdditionalZalteRixThree(String productId, String price, int additionalAttempts, int mask, DefaultConstructorMarker marker) {
                // Defaults here are "attempts.3" and 20. Example: mask 4 keeps the given id and
                // sets 20 attempts.
                this((mask & 1) != 0 ? "attempts.3" : productId, price, (mask & 4) != 0 ? 20 : additionalAttempts);
            }

            @Override
            public String getPrice() {
                return this.price;
            }

            @Override
            public String getProductId() {
                return this.productId;
            }

            @Override
            public int getAdditionalAttempts() {
                return this.additionalAttempts;
            }

            @Override
            public void setAdditionalAttempts(int additionalAttempts) {
                // Changes the value compared in equals and mixed into hashCode.
                this.additionalAttempts = additionalAttempts;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof AdditionalZalteRixThree)) {
                    return false;
                } else {
                    AdditionalZalteRixThree that = (AdditionalZalteRixThree) other;
                    if (!Intrinsics.areEqual(this.getProductId(), that.getProductId())) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getPrice(), that.getPrice())) {
                        return false;
                    } else {
                        return this.getAdditionalAttempts() == that.getAdditionalAttempts();
                    }
                }
            }

            @Override
            public int hashCode() {
                // Example: id "a", price "b" and 20 attempts give 96255+20 = 96275.
                return (this.getProductId().hashCode() * 31 + this.getPrice().hashCode()) * 31 + this.getAdditionalAttempts();
            }

            @Override
            public String toString() {
                return "AdditionalZalteRixThree(productId=" + this.getProductId() + ", price=" + this.getPrice() + ", additionalAttempts=" + this.getAdditionalAttempts() + ")";
            }
        }

        /**
         * Same shape as AdditionalZalteRixOne, with the largest default attempt count of the four
         * packs.
         */
        public static final class AdditionalZalteRixFour extends AdditionalZalteRix {

            private final String productId;
            private final String price;
            private int additionalAttempts;

            public AdditionalZalteRixFour(String productId, String price, int additionalAttempts) {
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(price, "price");
                this.productId = productId;
                this.price = price;
                this.additionalAttempts = additionalAttempts;
            }

            // Bits 1 and 4 of mask select the default product id and attempt count.
            public AdditionalZalteRixFour(String productId, String price, int additionalAttempts, int mask, DefaultConstructorMarker marker) {
                // Defaults here are "attempts.4" and 30. Example: mask 5 gives both, and mask 1
                // gives the id with the passed count.
                this((mask & 1) != 0 ? "attempts.4" : productId, price, (mask & 4) != 0 ? 30 : additionalAttempts);
            }


            @Override
            public String getPrice() {
                return this.price;
            }

            @Override
            public String getProductId() {
                return this.productId;
            }

            @Override
            public int getAdditionalAttempts() {
                return this.additionalAttempts;
            }

            @Override
            public void setAdditionalAttempts(int additionalAttempts) {
                // Changes the value compared in equals and mixed into hashCode.
                this.additionalAttempts = additionalAttempts;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof AdditionalZalteRixFour)) {
                    return false;
                } else {
                    AdditionalZalteRixFour that = (AdditionalZalteRixFour) other;
                    if (!Intrinsics.areEqual(this.getProductId(), that.getProductId())) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.getPrice(), that.getPrice())) {
                        return false;
                    } else {
                        return this.getAdditionalAttempts() == that.getAdditionalAttempts();
                    }
                }
            }

            @Override
            public int hashCode() {
                // Example: id "a", price "b" and 30 attempts give 96255+30 = 96285.
                return (this.getProductId().hashCode() * 31 + this.getPrice().hashCode()) * 31 + this.getAdditionalAttempts();
            }

            @Override
            public String toString() {
                return "AdditionalZalteRixFour(productId=" + this.getProductId() + ", price=" + this.getPrice() + ", additionalAttempts=" + this.getAdditionalAttempts() + ")";
            }
        }
    }
}

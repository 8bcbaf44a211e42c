package controller

import tracking.ProductDetailsTracker

/** What the expanded product details hand the window's host: the views to report (its analytics). */
interface ProductDetailsController : ProductDetailsTracker

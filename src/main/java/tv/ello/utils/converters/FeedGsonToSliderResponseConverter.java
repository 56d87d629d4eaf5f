package tv.ello.utils.converters;

import tv.ello.GsonModels.FeedGSON;
import tv.ello.GsonModels.home.SliderResponse;

public class FeedGsonToSliderResponseConverter implements Converter<FeedGSON, SliderResponse> {
    @Override
    public SliderResponse convert(final FeedGSON from) {
        // Copies only getVideo2Slug and getVideo2Title, the feed item's video. All other feed fields are dropped.
        SliderResponse sliderResponse = new SliderResponse();
        sliderResponse.setSlug(from.getVideo2Slug());
        sliderResponse.setTitle(from.getVideo2Title());
        return sliderResponse;
    }
}

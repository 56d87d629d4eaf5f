package tv.ello.utils.converters;

import tv.ello.GsonModels.FeedGSON;
import tv.ello.GsonModels.home.SliderResponse;

public class FeedGsonToSliderResponseConverter implements Converter<FeedGSON, SliderResponse> {
    @Override
    public SliderResponse convert(final FeedGSON from) {
        // Copies only getVideo1Slug and getVideo1Title. All other feed fields are dropped.
        SliderResponse sliderResponse = new SliderResponse();
        sliderResponse.setSlug(from.getVideo1Slug());
        sliderResponse.setTitle(from.getVideo1Title());
        return sliderResponse;
    }
}
